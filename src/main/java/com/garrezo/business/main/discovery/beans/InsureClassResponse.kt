/*
 * Gson reads the JSON key insure_class_group into the insureClass property.
 */
package com.garrezo.business.main.discovery.beans

import com.google.gson.annotations.SerializedName

data class InsureClassResponse(@SerializedName("insure_class_group") val insureClass: Data)
