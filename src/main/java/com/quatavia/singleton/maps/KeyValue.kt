package com.quatavia.singleton.maps

/**
 * One entry of a value map: the key sent to the server and the value shown to the user. The
 * spinners' ArrayAdapter shows toString(), so it returns the value.
 */
data class KeyValue(val key: String, val value: String) {
    override fun toString(): String = value
}
