/*
 * Converts a JSON tree into DtoMyWelfareResponse with Gson, and returns a default-constructed
 * DtoMyWelfareResponse instead of throwing when mapping fails.
 */
package com.quatavia.network.dto

import com.google.gson.Gson
import com.google.gson.JsonElement

class MyWelfireDtoParser
{
   val gson = Gson()
   fun parseMyWelfare(element :JsonElement) :DtoMyWelfareResponse
   {
      return try {
         gson.fromJson(element, DtoMyWelfareResponse::class.java)
      } catch (e :Exception){
         DtoMyWelfareResponse()
      }
   }
}
