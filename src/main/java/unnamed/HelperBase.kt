package unnamed

/**
 * Base of BaseOfferHelper.
 */
open class HelperBase
