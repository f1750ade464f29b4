/*
 * Compares two nullable strings, optionally ignoring case: two nulls are equal, and a single null
 * is unequal.
 */
package unnamed

/**
 * 字符串工具
 */
object StringUtils :BaseStringUtils(){


    /**
     * 判断两个字符串是否相等
     */
     @JvmStatic
     fun stringsEqual (s1 :String?, s2 :String?, ignoreCase :Boolean):Boolean{
        if (s1 == null) {
            return s2 == null
        }
        return  if(ignoreCase) s1.equals(s2,true) else s1 == s2
    }
}
