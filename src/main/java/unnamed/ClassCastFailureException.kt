/*
 * An open ClassCastException subtype with a no-argument constructor and a message constructor.
 */
package unnamed

open class ClassCastFailureException:ClassCastException {

    constructor() : super() {}


    constructor(message:String) : super(message) {
    }
}
