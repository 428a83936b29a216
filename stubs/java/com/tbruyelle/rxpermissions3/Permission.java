package com.tbruyelle.rxpermissions3;

/**
 * Stand-in for RxPermissions, which no registry here serves: the answer to a request.
 */
public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
