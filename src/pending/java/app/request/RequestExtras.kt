/*
 * Builds a b_2 whose map a starts with every entry of initialExtras.a.
 */
package app.request

import Z.b_2

class RequestExtras(initialExtras: b_2) : b_2() {

    init {
        a.putAll(initialExtras.a)
    }
}
