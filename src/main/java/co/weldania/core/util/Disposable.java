/*
 * Declares one dispose method with no arguments and no result.
 */
package co.weldania.core.util;

public interface Disposable {
    void dispose();
}
