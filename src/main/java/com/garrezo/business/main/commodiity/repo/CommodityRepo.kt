/*
 * Exposes the commodity endpoints as suspend functions on a companion object, so callers need no
 * CommodityRepo instance. Each function obtains a CommodityApi service through getApiServer on
 * every call and runs the request inside invokeIOSafety2, returning the ApiResponse that produces.
 * No state is kept between calls, so they can be made in any order.
 */
package com.garrezo.business.main.commodiity.repo

import com.sina.lib.network.ApiResponse
import com.sina.lib.network.PageBean
import com.sina.lib.network.getApiServer
import com.garrezo.business.main.commodiity.api.CommodityApi
import com.garrezo.business.main.commodiity.beans.CommodityDetailBean
import com.garrezo.business.main.commodiity.beans.CommodityOrderBean
import com.garrezo.business.main.commodiity.beans.LocationItem
import com.garrezo.business.main.commodiity.beans.OrderInfo
import com.garrezo.business.main.commodiity.beans.OrderResponseBean
import com.garrezo.insurance.common.utils.invokeIOSafety2

class CommodityRepo {

    companion object {
        suspend fun getPointGoodsInfo(goodId: String): ApiResponse<CommodityDetailBean> {
            return invokeIOSafety2 {
                getApiServer<CommodityApi>().getPointGoodsInfo(goodId)
            }
        }

        /**
         * The seven strings are passed positionally, so their order here must match the parameter
         * order of CommodityApi.postPointOrder.
         */
        suspend fun postPointOrder(
            goodId: String,
            name: String,
            phone: String,
            province: String,
            city: String,
            county: String,
            address: String
        ): ApiResponse<OrderResponseBean> {
            return invokeIOSafety2 {
                getApiServer<CommodityApi>().postPointOrder(
                    goodId,
                    name,
                    phone,
                    province,
                    city,
                    county,
                    address
                )
            }
        }

        /**
         * The page number is forwarded unchanged, and the result wraps one page of orders in
         * PageBean.
         */
        suspend fun fetchOrders(page:Int): ApiResponse<PageBean<CommodityOrderBean>> {
            return invokeIOSafety2 {
                getApiServer<CommodityApi>().fetchOrders(page)
            }
        }

        suspend fun orderInfo(orderNo: String): ApiResponse<OrderInfo> {
            return invokeIOSafety2 {
                getApiServer<CommodityApi>().orderInfo(orderNo)
            }
        }

        /**
         * countryId defaults to null and is passed straight through, so callers may omit it.
         */
        suspend fun regionList(
            parentId: String,
            countryId: String? = null
        ): ApiResponse<List<LocationItem>> {
            return invokeIOSafety2 {
                getApiServer<CommodityApi>().regionList(parentId, countryId)
            }
        }
    }
}
