package dev.galrarel.canarycore.util

class Placeholder(val target: String, val replacement: String) {

    /**
     * Returns the string with the target replaced with the replacement.
     * @param string: String
     * */

    fun replaceInString(string: String): String {
        // Every match is replaced, and the match is exact and case sensitive.
        return string.replace(target, replacement)
    }
}
