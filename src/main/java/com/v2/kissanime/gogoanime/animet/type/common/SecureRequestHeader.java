package com.v2.kissanime.gogoanime.animet.type.common;

/**
 * <p>Java class for SecureRequestHeader complex type.
 * 
 * <p>The header of a message in this package. No member of it is read.
 * 
 */
public class SecureRequestHeader {

}
