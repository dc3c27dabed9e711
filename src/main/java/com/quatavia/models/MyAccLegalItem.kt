/*
 * Holds one legal entry's updateData, agreedDate and program strings, each empty by default.
 */
package com.quatavia.models

data class MyAccLegalItem(var updateData: String = "",
                          var agreedDate: String = "",
                          var program: String = "")
