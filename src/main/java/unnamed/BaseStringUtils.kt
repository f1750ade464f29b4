package unnamed

/**
 * Base of StringUtils.
 */
open class BaseStringUtils
