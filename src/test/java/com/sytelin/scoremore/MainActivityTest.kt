package com.sytelin.scoremore

import android.os.Looper
import android.view.View

import java.time.Duration

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.sytelin.scoremore.activites.MainActivity
import com.sytelin.scoremore.fragments.DashboardFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MainActivityTest : AppTest() {

    private fun drawerLabels(activity: MainActivity): List<String> {
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
        settle(activity)
        return texts(activity.findViewById<View>(R.id.rvDrawer), R.id.tvDrawerLabel)
    }

    @Test
    fun startOpensDashboardWithBackendContent() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is DashboardFragment)
        idleUntil("dashboard content") { "Start Exam & Get Discount" in texts(activity.window.decorView) }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.any { it.contains("We coach school students") })
        assertTrue(shown.any { it.contains("Free live seminar") })
        assertEquals(null, dialogMessage())
        assertTrue("Login" in drawerLabels(activity))
    }
}
