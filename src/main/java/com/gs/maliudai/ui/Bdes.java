/*
 * Empty public class with no fields, constructors or methods.
 */
package com.gs.maliudai.ui;

public class Bdes {
}
