/*
 * Retrofit interface for the points mall: the order list, goods detail, region lookup, placing a
 * point order and order detail. Every call is a suspend GET that returns its bean inside
 * ApiResponse, so callers must run it in a coroutine.
 */
package com.garrezo.business.main.commodiity.api

import com.sina.lib.network.ApiResponse
import com.sina.lib.network.PageBean
import com.garrezo.business.main.commodiity.beans.CommodityDetailBean
import com.garrezo.business.main.commodiity.beans.CommodityOrderBean
import com.garrezo.business.main.commodiity.beans.LocationItem
import com.garrezo.business.main.commodiity.beans.OrderInfo
import com.garrezo.business.main.commodiity.beans.OrderResponseBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The page and num defaults fetch the first ten orders when called with no arguments.
 */
interface CommodityApi {

    // 积分订单列表
    @GET("pointOrderList")
    suspend fun fetchOrders(@Query("page") page:Int = 1, @Query("num")pageSize:Int = 10): ApiResponse<PageBean<CommodityOrderBean>>

    //积分商品详情
    @GET("pointGoodsInfo")
    suspend fun getPointGoodsInfo(@Query("goods_id")goodId:String = "0"):ApiResponse<CommodityDetailBean>


    /**
     * Neither id has a default, unlike the other calls; a null county id leaves county_id out of the
     * query.
     */
    @GET("region")
    suspend fun regionList(@Query("parent_id")parentId:String,@Query("county_id")countyId:String?):ApiResponse<List<LocationItem>>

    /**
     * The order is placed with a GET, with every field sent as a query parameter. Any field the
     * caller leaves out goes as "未知", and the goods id goes as "0".
     */
    @GET("pointOrder")
    suspend fun postPointOrder(@Query("goods_id")goodId:String = "0",
                               @Query("name")name:String = "未知",
                               @Query("phone")phone:String = "未知",
                               @Query("province")province:String = "未知",
                               @Query("city")city:String = "未知",
                               @Query("county")county:String = "未知",
                               @Query("address")address:String = "未知"):ApiResponse<OrderResponseBean>


    /**
     * The order number has no default, so callers must pass one, such as the orderNo from a list
     * entry.
     */
    @GET("pointOrderInfo")
    suspend fun orderInfo(@Query("order_no")orderNo:String):ApiResponse<OrderInfo>
}
