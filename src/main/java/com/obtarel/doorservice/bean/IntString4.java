/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.obtarel.doorservice.bean;

public class IntString4 {
}
