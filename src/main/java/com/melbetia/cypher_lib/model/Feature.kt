/*
 * Pairs an integer drawable value with a title text, compared by value.
 */
package com.melbetia.cypher_lib.model

data class Feature(
    val drawable: Int,
    val title: String
)
