/*
 * Exercises the points mall screens end to end. Every test starts the Backend server and the
 * routes, then logs in a new user with a fresh phone number, so each test begins with no orders
 * and the sign-up points. Screens are reached by following routes and handing the started intent
 * to AppLauncher.launch, then filled in and tapped through their views. Meanwhile waitFor runs the
 * main looper until network answers show up. placeOrder and CommodityRepo.fetchOrders talk to the
 * server directly, either to set up orders or to check what the UI sent.
 */
package com.garrezo.business.main.commodiity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.garrezo.business.main.R
import com.garrezo.business.main.commodiity.beans.CommodityDetailBean
import com.garrezo.business.main.commodiity.repo.CommodityRepo
import com.garrezo.business.main.commodiity.ui.CommodityDetailActivity
import com.garrezo.business.main.commodiity.ui.CommodityOrderActivity
import com.garrezo.business.main.commodiity.ui.OrderDetailActivity
import com.garrezo.business.main.commodiity.ui.OrderListActivity
import com.garrezo.business.main.commodiity.vm.CommodityVM
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.RouterPath
import com.garrezo.insurance.common.router.to
import com.obsaro.app.qjbclient.run.AppLauncher
import com.obsaro.app.qjbclient.run.Backend
import com.obsaro.app.qjbclient.run.Navigations
import com.obsaro.app.qjbclient.run.Routes
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The points mall against the backend stand-in. Its screens are opened by the routes that lead to
 * them (RouterUtil: bx_goods_detail → /main/commodity_detail + commodity_id, bx_goods_orders →
 * /main/order_list, bx_goods_orders_detail → /main/order_detail + order_id).
 */
@RunWith(RobolectricTestRunner::class)
class MallTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        Backend.start()
        Routes.restart(app)
        // loginNewUser derives the phone number from System.nanoTime, so successive tests get
        // different users unless the last eight digits repeat.
        loginNewUser()
    }

    /** Follows a route as a tap on it does, and opens the screen it starts. */
    private fun follow(route: Route): Activity {
        // route.to() only asks for navigation. The intent it produces is taken from
        // Navigations.started and launched here, because Robolectric does not create started
        // activities on its own.
        route.to()
        return AppLauncher.launch(Navigations.started(app))
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)

    private fun openGoods(goodsId: String): CommodityDetailActivity {
        val detail = follow(Route(RouterPath(r_id = goodsId), "bx_goods_detail")) as CommodityDetailActivity
        // The detail screen fills its title only after the goods answer arrives, so an empty title
        // means it is still loading.
        waitFor("goods") { detail.text(R.id.atvTitle).isNotEmpty() }
        return detail
    }

    private fun openOrderForm(goodsId: String): CommodityOrderActivity {
        val detail = openGoods(goodsId)
        detail.click(R.id.atvExchange)
        // The exchange button starts the form directly on the main thread, so the started intent
        // can be read at once without polling.
        return AppLauncher.launch(shadowOf(detail).nextStartedActivity) as CommodityOrderActivity
    }

    /** The order form with the addressee typed in and 北京市 北京市 东城区 chosen in the region chooser. */
    private fun filledOrderForm(goodsId: String): CommodityOrderActivity {
        val form = openOrderForm(goodsId)
        form.type(R.id.aetName, "张三")
        form.type(R.id.aetPhone, "13800001111")
        form.type(R.id.aetAddress, "长安街1号")

        form.click(R.id.llDistrict)
        // The region chooser is a DialogFragment tagged location_choose. The !! fails the test if
        // the tap did not open it.
        val chooser = form.dialog("location_choose")!!
        val rows = chooser.findViewById<RecyclerView>(R.id.rv)
        // The first tap picks the province and the cities load from the server. Waiting for
        // exactly one row shows that the city list has replaced the province list before the
        // second 北京市 tap.
        rows.clickRow("北京市")
        waitFor("cities") { rows.adapter!!.itemCount == 1 }
        rows.clickRow("北京市")
        rows.clickRow("东城区")
        // Confirming writes the three levels into the form. atvDistrict joins them without spaces,
        // giving 北京市北京市东城区 as the next test checks.
        chooser.findViewById<View>(R.id.confirmBtn).performClick()
        return form
    }

    private fun placeOrder(goodsId: String) = runBlocking {
        // Places an order through the repository without the UI, so list and detail tests can
        // start from a known order. data!! fails the test when the answer has no data.
        CommodityRepo.postPointOrder(goodsId, "张三", "13800001111", "北京市", "北京市", "东城区", "长安街1号")
    }.data!!.orderNo

    private fun RecyclerView.clickRow(name: String) {
        // Only laid-out children are searched, so the named row must be on screen. The wait covers
        // rows that arrive with a later network answer.
        waitFor(name) { (0 until childCount).any { getChildAt(it).findViewById<TextView>(R.id.nameTv).text == name } }
        (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(R.id.nameTv).text == name }.performClick()
    }

    /** The next activity this one started (ARouter starts it from its interceptor thread). */
    private fun Activity.nextStarted(): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null value is kept
        // in next and returned.
        waitFor("next activity") { next = shadowOf(this).nextStartedActivity; next != null }
        return next!!
    }

    private fun FragmentActivity.dialog(tag: String): View? {
        // Idling first lets pending fragment transactions commit, so a dialog shown by the last
        // click can be found. With no fragment under the tag the result is null.
        shadowOf(Looper.getMainLooper()).idle()
        return (supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.view
    }

    @Test
    fun goodsDetailShowsTheGoodsAndExchangeOpensTheOrderFormWithThem() {
        val detail = openGoods("311")
        assertEquals("保温杯", detail.text(R.id.atvTitle))
        assertEquals("600", detail.text(R.id.atvPrice))
        // 2 is the number of images the server gives goods 311.
        assertEquals(2, detail.findViewById<RecyclerView>(R.id.rvCommodityImage).adapter!!.itemCount)

        detail.click(R.id.atvExchange)
        val next = shadowOf(detail).nextStartedActivity
        // The form receives the whole goods bean under the commodity_id key, not just its id.
        assertEquals("311", next.getParcelableExtra<CommodityDetailBean>("commodity_id")!!.goodsId)
        val form = AppLauncher.launch(next) as CommodityOrderActivity
        assertEquals("保温杯", form.text(R.id.atvTitle))
    }

    @Test
    fun exchangeWithRegionChooserPlacesTheOrderSpendsPointsAndOpensItsDetail() {
        var points: String? = null
        // The receiver is registered before the order is placed, so the broadcast sent on success
        // is not missed. Its user_vip_intent extra carries the user's points as a string.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                points = intent.getStringExtra("user_vip_intent")
            }
        }, IntentFilter("user_vip_state"))
        val form = filledOrderForm("311")
        assertEquals("北京市北京市东城区", form.text(R.id.atvDistrict))

        form.click(R.id.atvExchange)
        form.dialog("ConfirmDialog")!!.findViewById<View>(R.id.atvConfirm).performClick()
        waitFor("points broadcast") { points != null }
        // A new user exchanging goods 311, which costs 600 points as the detail test shows, is
        // expected to be left with 1400.
        assertEquals("1400", points)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.inExchangeSuccess).visibility)

        form.click(R.id.tvGo2ExchangeList)
        // The exchange-list button finishes the form. The order detail is started afterwards, off
        // the main thread, so nextStarted polls for it.
        assertTrue(form.isFinishing)
        val open = form.nextStarted()
        assertEquals(OrderDetailActivity::class.java.name, open.component!!.className)
        val order = AppLauncher.launch(open) as OrderDetailActivity
        waitFor("order") { order.text(R.id.addresseeTv) == "张三" }
        // The detail splits the region: province and city are joined by a space, and the district
        // is put in front of the street address.
        assertEquals("北京市 北京市", order.text(R.id.cityTv))
        assertEquals("东城区长安街1号", order.text(R.id.locationTv))
    }

    @Test
    fun confirmingTheExchangeAgainWhileTheOrderIsPendingPlacesOneOrder() {
        val form = filledOrderForm("311")
        // The second confirm is sent while the first order request may still be pending. Idling
        // after each round lets the click and the dialog run fully.
        repeat(2) {
            form.click(R.id.atvExchange)
            form.dialog("ConfirmDialog")!!.findViewById<View>(R.id.atvConfirm).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val vm = ViewModelProvider(form)[CommodityVM::class.java]
        // Waiting until no child job of the view model's scope is active lets any request the two
        // confirms started finish before the server's order list is read.
        waitFor("order answers") { vm.viewModelScope.coroutineContext.job.children.none { it.isActive } }
        assertEquals(1, runBlocking { CommodityRepo.fetchOrders(1) }.data!!.data.size)
    }

    @Test
    fun exchangeFormRefusesMissingFieldsAndAWrongPhoneAndCapsTheAddress() {
        val form = openOrderForm("311")
        form.click(R.id.atvExchange)
        // Each tap stops at the first failing check, so fields are filled one at a time to reach
        // the next message: name, then phone, then region.
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast())
        form.type(R.id.aetName, "张三")
        // This number has ten digits, one short of a valid phone number.
        form.type(R.id.aetPhone, "1380000111")
        form.click(R.id.atvExchange)
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast())
        form.type(R.id.aetPhone, "13800001111")
        form.type(R.id.aetAddress, "长安街1号")
        form.click(R.id.atvExchange)
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast())
        // With no confirm dialog and no order on the server, validation has stopped before
        // anything was sent.
        assertNull(form.dialog("ConfirmDialog"))
        assertTrue(runBlocking { CommodityRepo.fetchOrders(1) }.data!!.data.isEmpty())

        // 50 at most, a Chinese character counting two: 25 of them fill it
        val address = form.findViewById<EditText>(R.id.aetAddress)
        // 24 Chinese characters count 48 of the 50. 安 brings the total to exactly 50, and the
        // digit 1 would make 51, so it is dropped and the text ends with 安.
        address.setText("长".repeat(24))
        address.text.append("安")
        address.text.append("1")
        assertEquals("长".repeat(24) + "安", address.text.toString())
    }

    @Test
    fun orderDetailShowsTheShippedOrderCopiesItsCourierNumberAndCallsService() {
        val orderNo = placeOrder("311")
        // Ships the order on the server with a courier name and number, so the detail reaches the
        // shipped state.
        Backend.server.shipOrder(orderNo, "顺丰速运", "SF1002003004")
        val order = follow(Route(RouterPath(r_id = orderNo), "bx_goods_orders_detail")) as OrderDetailActivity
        waitFor("order") { order.text(R.id.tvEMSStatus) == "已发货" }
        assertEquals("顺丰速运", order.text(R.id.companyTv))
        assertEquals(orderNo, order.text(R.id.orderNumber))

        order.click(R.id.copyBtn)
        // copyBtn puts the courier number on the clipboard, which is read back through the system
        // ClipboardManager.
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("SF1002003004", clip.getItemAt(0).text.toString())

        order.click(R.id.atvCallHelp)
        val dial = shadowOf(order).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The help button opens the dialer on the service line rather than calling it.
        assertEquals("tel:4000000000", dial.dataString)
    }

    @Test
    fun orderListShowsTheNewestOrderFirstAndARowOpensItsDetail() {
        // Two orders are placed, the second for goods 301. The list puts the newest on top, so the
        // first row shows that goods' title and the pending-shipment status.
        placeOrder("311")
        val newest = placeOrder("301")
        val list = follow(Route(null, "bx_goods_orders")) as OrderListActivity
        val rows = list.findViewById<RecyclerView>(R.id.rvOrders)
        // Two laid-out rows mean the list answer has been bound.
        waitFor("orders") { rows.childCount >= 2 }
        val top = rows.getChildAt(0)
        assertEquals("视频会员月卡", top.findViewById<TextView>(R.id.atvTitle).text)
        assertEquals("待发货", top.findViewById<TextView>(R.id.atvOrderStatus).text)

        top.performClick()
        val open = list.nextStarted()
        assertEquals(OrderDetailActivity::class.java.name, open.component!!.className)
        // The row passes its order number as order_id, matching what placeOrder returned for the
        // newest order.
        assertEquals(newest, open.getStringExtra("order_id"))
    }
}
