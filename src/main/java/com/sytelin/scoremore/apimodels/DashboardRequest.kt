/*
 * Holds a hardware id and a user id together as one immutable value.
 */
package com.sytelin.scoremore.apimodels

data class DashboardRequest(
   val  hardwareid :String,
   val  userid :String
)
