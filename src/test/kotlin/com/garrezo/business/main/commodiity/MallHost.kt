package com.garrezo.business.main.commodiity

import android.os.Looper
import com.garrezo.insurance.mine.MineHost
import org.robolectric.Shadows.shadowOf

/** Logs a new user in with the code the server sent (a new user starts with the sign-up points). */
fun loginNewUser() {
    // Microseconds modulo 10^8 give eight digits, zero-padded after 139, so each call logs in an
    // unseen eleven-digit number.
    val phone = String.format("139%08d", System.nanoTime() / 1000 % 100_000_000)
    MineHost.loginByPhone(phone)
}

/** Runs the main looper until the condition holds (network answers come back on it). */
fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
