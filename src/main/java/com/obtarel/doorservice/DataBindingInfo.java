package com.obtarel.doorservice;

/**
 * Has no fields or methods.
 */
public class DataBindingInfo{}
