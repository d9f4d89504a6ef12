/*
 * Replacement for Fast Android Networking's request priority (see AndroidNetworking): this
 * replacement runs each request on its own thread, so the priority orders nothing.
 */
package com.androidnetworking.common;

public enum Priority { HIGH }
