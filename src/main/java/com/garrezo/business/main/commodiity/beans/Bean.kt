/*
 * Extension property that joins an OrderInfo's province and city into one line.
 */
package com.garrezo.business.main.commodiity.beans

val OrderInfo.city2:String
    get(){
        val sb = StringBuilder()
        if(this.province.isNotEmpty()){
            sb.append(this.province)
            // The space follows only the province, so an empty city leaves a trailing space.
            sb.append(" ")
        }
        if(this.city.isNotEmpty()){
            sb.append(this.city)

        }
        return sb.toString()
    }
