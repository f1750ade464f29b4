/*
 * An unchecked exception built on RuntimeException, with an optional message.
 */
package unnamed

class AppRuntimeException : RuntimeException {

    constructor() : super() {}


    constructor(message: String) : super(message) {
    }
}
