/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.syvetor.map.constants

object Placeholder
