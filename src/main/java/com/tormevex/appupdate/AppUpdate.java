/*
 * Declares an empty public class that holds no state and defines no behaviour.
 */
package com.tormevex.appupdate;

public class AppUpdate {
}
