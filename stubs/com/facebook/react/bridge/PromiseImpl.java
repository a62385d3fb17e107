/* Stand-in for the promise that React Native's bridge hands to a method: keeps how it was settled. */
package com.facebook.react.bridge;

public class PromiseImpl implements Promise {
    public boolean resolved;
    public Object value;
    public String code;
    public Throwable error;

    @Override
    public void resolve(Object value) {
        resolved = true;
        this.value = value;
    }

    @Override
    public void reject(String code, Throwable error) {
        this.code = code;
        this.error = error;
    }
}
