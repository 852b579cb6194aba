/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.tormevex.appupdate;

public class AppDData {
}
