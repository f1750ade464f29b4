/*
 * An open subclass of HelperBase that adds no members of its own.
 */
package unnamed

open class BaseOfferHelper :HelperBase()
