/*
 * Routes ButterKnife binding by the runtime type of the target or source: Activity, Dialog or
 * View. It returns Unbinder.EMPTY for any other type, and unbind skips that empty instance, so
 * callers can pass any object.
 */
package com.gs.maliudai.kit;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class KnifeKit {

    public static Unbinder bind(Object target){
        if ( target instanceof Activity ) return ButterKnife.bind((Activity) target);
        if ( target instanceof Dialog ) return ButterKnife.bind((Dialog) target);
        if ( target instanceof View ) return ButterKnife.bind((View) target);
        return Unbinder.EMPTY;
    }

    public static Unbinder bind(Object target, Object source){
        // The two-argument form binds views looked up in source into the annotated fields of
        // target, which can be any object.
        if ( source instanceof Activity ) return ButterKnife.bind(target, (Activity) source);
        if ( source instanceof Dialog ) return ButterKnife.bind(target, (Dialog) source);
        if ( source instanceof View ) return ButterKnife.bind(target, (View) source);
        return Unbinder.EMPTY;
    }

    public static void unbind(Unbinder unbinder){
        if ( unbinder != Unbinder.EMPTY ) unbinder.unbind();
    }

}
