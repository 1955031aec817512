/*
 * Single-method callback that delivers one int value to its implementer.
 */
package com.galsavik.signal.interfaces;

public interface OnContadorInterface {
    void updateContador(int contador);
}
