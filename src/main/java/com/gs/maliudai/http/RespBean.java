/*
 * Empty generic class that declares type parameter T but no members.
 */
package com.gs.maliudai.http;

public class RespBean<T> {
}
