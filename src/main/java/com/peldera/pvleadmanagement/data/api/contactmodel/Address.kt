/*
 * Mutable address record in which every field is nullable, including the nested Statex state;
 * because it is Serializable, serializing an Address with a non-null state needs Statex to be
 * Serializable too.
 */
package com.peldera.pvleadmanagement.data.api.contactmodel

import java.io.Serializable

data class Address
constructor( var address_id:String?,
          var address_line_1:String?,
          var address_line_2:String?,
          var area:String?,
          var city:String?,
          var district:String?,
          var panchayat:String?,
          var personal_address_name:String?,
          var pincode:String?,
          var state:Statex?,
          var taluka:String?,
          var tehsil:String?,
          var address_available:String?
) : Serializable
