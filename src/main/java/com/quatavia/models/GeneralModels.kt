package com.quatavia.models

// Turns a `when` statement into an expression so the compiler checks that it is exhaustive.
val <T> T.exhaustive: T
    get() = this
