/*
 * Drives CallServiceImplementation, the app's in-call service, from start to finish under
 * Robolectric. Each test builds a Telecom Call through reflection, hands it to onCallAdded and
 * starts the CallAnswerActivity the service launched. It then checks the screen, ringtone,
 * vibration, torch and the requests sent to Telecom. setUp grants the dialer role, adds a
 * flash-capable camera, fakes media durations and saves a ringtone before the service is created.
 * tearDown removes any current call, and moveTo sets and announces a state change before draining
 * the main looper.
 */
package com.norralor.colorful.phone.call.screen.themes.service

import android.app.Application
import android.app.role.RoleManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.RingtoneManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Build
import android.os.Looper.getMainLooper
import android.os.Vibrator
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallAdapter
import android.telecom.ParcelableCall
import android.telecom.Phone
import android.view.View
import android.widget.ImageView
import com.android.internal.telecom.IInCallAdapter
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.data.realm
import com.norralor.colorful.phone.call.screen.themes.database.ContactDb
import com.norralor.colorful.phone.call.screen.themes.process.defaultThemePictureFile
import com.norralor.colorful.phone.call.screen.themes.local.HelperSharePrefUtils
import com.norralor.colorful.phone.call.screen.themes.process.getFlashSwitch
import com.norralor.colorful.phone.call.screen.themes.process.saveFlashSwitch
import com.norralor.colorful.phone.call.screen.themes.process.saveRingtone
import com.norralor.colorful.phone.call.screen.themes.process.saveVibrateSetting
import com.norralor.colorful.phone.call.screen.themes.ui.CallAnswerActivity
import com.norralor.colorful.phone.call.screen.themes.ui.DetailCallActivity
import com.norralor.colorful.phone.call.screen.themes.ui.SplashActivity
import com.norralor.colorful.phone.call.screen.themes.utils.redux.store.store
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.io.File
import java.lang.reflect.Proxy
import java.security.Permission
import java.time.Duration

/** The dialer role is held; calls reach the app's InCallService as Telecom hands them over. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h470dp-mdpi")
class CallServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The camera shadow holds one camera, id 0, whose torch mode the tests read to see whether the
     * app turned the flash on.
     */
    private val cameraManager = app.getSystemService(CameraManager::class.java)
    /**
     * Shadow of the system vibrator; isVibrating shows whether the service started or stopped
     * vibration.
     */
    private val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
    /** What the app asked Telecom to do with the call (answerCall, rejectCall, holdCall...). */
    private val requests = mutableListOf<String>()
    /**
     * Rebuilt in every setUp so each test gets a fresh service; the service getter reads it on
     * each use.
     */
    private lateinit var controller: ServiceController<CallServiceImplementation>
    private val service get() = controller.get()

    @Before
    fun setUp() {
        shadowOf(app.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_DIALER)
        // A MediaPlayer shadow needs media info for a data source before it can prepare. Every
        // source is reported as 30 s long with no preparation delay, so the ringtone can start
        // playing at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30_000, 0) }
        val flash = ShadowCameraCharacteristics.newCameraCharacteristics()
        // FLASH_INFO_AVAILABLE set to true makes camera 0 one whose torch the app can switch.
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameraManager).addCamera("0", flash)
        // The torch starts off, so any later true reading comes from the app.
        cameraManager.setTorchMode("0", false)
        // The raw baby resource is saved as the ringtone; the first test expects its
        // android.resource URI to become the player's data source.
        saveRingtone(app, R.raw.baby, "Baby")
        // create() runs only onCreate; each test calls onCallAdded directly rather than through
        // binding.
        controller = Robolectric.buildService(CallServiceImplementation::class.java).create()
    }

    @After
    fun tearDown() {
        // getCurrentCall is read from the class rather than an instance, so a call left in it
        // would still be visible to the next test's service.
        CallServiceImplementation.getCurrentCall()?.let { service.onCallRemoved(it) }
        controller.destroy()
    }

    /**
     * Runs every task already due on the main looper without moving the clock.
     */
    private fun idle() = shadowOf(getMainLooper()).idle()

    /** The screen's frames move the clock on a little, so timer checks wait 100 ms more. */
    private fun idleFor(ms: Long) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))
        idle()
    }

    /** A Telecom call from or to number; its requests to Telecom land in [requests]. */
    private fun newCall(number: String, state: Int): Call {
        // A dynamic proxy implements the Telecom binder interface. Every method only records its
        // name and returns null, so the app's requests are captured instead of being carried out.
        val telecom = Proxy.newProxyInstance(IInCallAdapter::class.java.classLoader, arrayOf(IInCallAdapter::class.java)) { _, method, _ ->
            requests += method.name
            null
        } as IInCallAdapter
        // Call is built reflectively with a null Phone, the fixed id call-1, the recording
        // adapter, the app package and the running SDK level.
        val call = ReflectionHelpers.callConstructor(
            Call::class.java, from(Phone::class.java, null), from(String::class.java, "call-1"),
            from(InCallAdapter::class.java, InCallAdapter(telecom)), from(String::class.java, app.packageName),
            from(Int::class.javaPrimitiveType, Build.VERSION.SDK_INT),
        )
        // The details carry the tel: handle holding the number, and empty lists for canned
        // replies, child calls and conferenceable calls.
        val parcelable = ParcelableCall.ParcelableCallBuilder().setId("call-1").setState(state)
            .setHandle(Uri.fromParts("tel", number, null)).setCannedSmsResponses(emptyList())
            .setChildCallIds(emptyList()).setConferenceableCallIds(emptyList()).createParcelableCall()
        shadowOf(call).setDetails(Call.Details.createFromParcelableCall(parcelable))
        // setState alone fires no callback; moveTo adds triggerStateChanged for later changes.
        shadowOf(call).setState(state)
        return call
    }

    private fun Call.moveTo(state: Int) {
        shadowOf(this).setState(state)
        // triggerStateChanged delivers onStateChanged to the callbacks the app registered, and
        // idle then runs whatever those callbacks posted.
        shadowOf(this).triggerStateChanged(state)
        idle()
    }

    /** The service's onCallAdded, then the call screen it started. */
    private fun addCall(call: Call): CallAnswerActivity {
        service.onCallAdded(call)
        // The service must start the call screen itself. nextStartedActivity pops that intent, and
        // the activity is built from it so it sees the same extras.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CallAnswerActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(CallAnswerActivity::class.java, intent).setup().get()
    }

    /**
     * A picture that Glide only scales down to its view's size (a square avatar, or the 320x470
     * background): Robolectric's legacy canvas draws nothing, so a crop would come out empty.
     */
    private fun picture(file: File, colour: Int, width: Int = 1000, height: Int = 1000): String {
        // The bitmap is one solid colour, so the centre pixel that colour() reads is the same
        // whatever scale Glide applies.
        file.outputStream().use {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return file.path
    }

    /**
     * Writes a ContactDb row synchronously, so the row is already stored when the call arrives and
     * the screen can show the contact's name and pictures.
     */
    private fun saveContactTheme(number: String, name: String) = realm.writeBlocking {
        copyToRealm(ContactDb().apply {
            contactPhone = number
            contactName = name
            avatarTheme = picture(File(app.filesDir, "avatar.png"), Color.RED)
            // 640x940 is exactly twice the 320x470 screen set in @Config, so the aspect matches
            // and scaling down leaves nothing to crop.
            backgroundTheme = picture(File(app.filesDir, "background.png"), Color.BLUE, 640, 940)
        })
    }

    /** The colour Glide put into the view (it decodes off the main thread). */
    private fun ImageView.colour(): Int {
        // Polls up to 100 times, 20 ms apart (about 2 s), because Glide's result reaches the view
        // only once the main looper runs it.
        repeat(100) {
            (drawable as? BitmapDrawable)?.bitmap?.let { return it.getPixel(it.width / 2, it.height / 2) }
            idle()
            Thread.sleep(20)
        }
        throw AssertionError("no picture in $this")
    }

    /** rejectCall and endCall end the process: the exit is stopped here and reported instead. */
    private fun clickStoppingExit(view: View): Boolean {
        // The current manager is restored in finally, so later code is allowed to exit again.
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            // checkPermission does nothing, so neither swapping the manager nor anything the click
            // does is refused.
            override fun checkPermission(perm: Permission) {}
            // Throwing from checkExit aborts System.exit inside performClick; the exception
            // unwinds to the catch below, so true means the click tried to exit.
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        return try {
            view.performClick()
            false
        } catch (e: SecurityException) {
            true
        } finally {
            System.setSecurityManager(previous)
        }
    }

    /**
     * This is read through the static instance each time because the service drops its player once
     * ringing stops, and later asserts see that as null.
     */
    private val ringtone get() = CallServiceImplementation.getInstance()!!.ringtone

    @Test
    fun ringingCallFromAContactWithATheme_ringsInTheirTheme_andIsAnswered() {
        saveContactTheme("0987654321", "Anna")
        // Vibrate and flash are off unless saved, so the vibration and torch checked below come
        // only from these two switches.
        saveVibrateSetting(app, true)
        saveFlashSwitch(app, true)
        val call = newCall("0987654321", Call.STATE_RINGING)
        val screen = addCall(call)
        val binding = screen.binding

        // The number must reach the shared redux store as well as the screen.
        assertEquals("0987654321", store.state.phoneNumber)
        assertEquals("Anna", binding.tvName.text.toString())
        assertEquals("0987654321", binding.tvPhoneNumber.text.toString())
        assertEquals(Color.RED, binding.imvAvatar.colour())
        assertEquals(Color.BLUE, binding.imvBackground.colour())
        assertTrue(ringtone!!.isPlaying)
        assertEquals(DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.baby}"), shadowOf(ringtone).dataSource)
        assertTrue(vibrator.isVibrating)
        assertTrue(shadowOf(cameraManager).getTorchMode("0"))
        binding.btnAnswer.performClick()
        // This is 1 s of call time plus the 100 ms margin, so the timer has ticked exactly once
        // and reads 00:00:01.
        idleFor(1100)
        assertTrue("answerCall" in requests)
        assertEquals(View.GONE, binding.btnAnswer.visibility)
        assertEquals(View.GONE, binding.btnReject.visibility)
        assertEquals(View.VISIBLE, binding.btnHangout.visibility)
        assertEquals(View.VISIBLE, binding.layoutControlCall.root.visibility)
        assertEquals("00:00:01", binding.tvCallTime.text.toString())
        assertFalse(ringtone!!.isPlaying)
        assertFalse(vibrator.isVibrating)
        assertFalse(shadowOf(cameraManager).getTorchMode("0"))
        // Answering turns the torch off without clearing the saved flash switch.
        assertTrue(getFlashSwitch(app))

        call.moveTo(Call.STATE_ACTIVE)
        // Once the call is active the service has released its player, so the static ringtone is
        // null.
        assertNull(ringtone)
    }

    @Test
    fun ringingCallFromAnUnknownNumber_showsTheDefaultTheme_andTheLayoutsButtonsBeforeAnyWereApplied() {
        // An unknown number uses these default theme files. Green and yellow keep them distinct
        // from the contact's red and blue.
        picture(defaultThemePictureFile(app, "avatar_theme"), Color.GREEN)
        picture(defaultThemePictureFile(app, "background_theme"), Color.YELLOW, 640, 940)
        val binding = addCall(newCall("0111222333", Call.STATE_RINGING)).binding

        assertEquals("0111222333", binding.tvName.text.toString())
        // An unknown caller's number is shown in the name field, so the separate number line is
        // hidden.
        assertEquals(View.GONE, binding.tvPhoneNumber.visibility)
        assertEquals(Color.GREEN, binding.imvAvatar.colour())
        assertEquals(Color.YELLOW, binding.imvBackground.colour())
        // createdFromResId shows the buttons still carry the layout's own call icons, since no
        // button theme was applied.
        assertEquals(R.drawable.icon_call_green, shadowOf(binding.btnAnswer.drawable).createdFromResId)
        assertEquals(R.drawable.icon_call_red, shadowOf(binding.btnReject.drawable).createdFromResId)
        assertTrue(ringtone!!.isPlaying)
        // With nothing saved for vibrate or flash, an unknown caller only rings.
        assertFalse(vibrator.isVibrating)
        assertFalse(shadowOf(cameraManager).getTorchMode("0"))
    }

    @Test
    fun ringingCallWithNoSavedRingtone_loopsTheDefaultRingtone() {
        // Clearing the preferences after setUp removes the saved Baby ringtone, so nothing is
        // stored.
        app.getSharedPreferences(HelperSharePrefUtils.PREF_NAME, 0).edit().clear().commit()
        addCall(newCall("0111222333", Call.STATE_RINGING))

        // With no saved ringtone the player loops the system default ringtone URI.
        assertTrue(ringtone!!.isPlaying && ringtone!!.isLooping)
        val default = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        assertEquals(DataSource.toDataSource(default.toString()), shadowOf(ringtone).dataSource)
    }

    @Test
    fun answeredCall_speakerAndHoldToggle_andTheKeypadTypesAndDeletes() {
        val call = newCall("0111222333", Call.STATE_RINGING)
        val binding = addCall(call).binding
        binding.btnAnswer.performClick()
        // Answering and then moving to ACTIVE puts the screen into its in-call controls.
        call.moveTo(Call.STATE_ACTIVE)
        val controls = binding.layoutControlCall

        controls.btnVolume.performClick()
        assertEquals(CallAudioState.ROUTE_SPEAKER, service.callAudioState.route)
        assertEquals(R.drawable.ic_speaker_on, shadowOf(controls.ibVolume.drawable).createdFromResId)
        controls.btnHold.performClick()
        idleFor(1000)
        // The second speaker and hold taps undo the first. The route returns to earpiece, and
        // Telecom sees hold and then unhold, in that order.
        controls.btnVolume.performClick()
        controls.btnHold.performClick()
        assertEquals(CallAudioState.ROUTE_WIRED_OR_EARPIECE, service.callAudioState.route)
        // Only hold requests are compared, because answerCall and other requests are in the list
        // too.
        assertEquals(listOf("holdCall", "unholdCall"), requests.filter { it.contains("hold") })

        controls.btnKeypad.performClick()
        val keypad = binding.layoutKeypass
        assertEquals(View.VISIBLE, keypad.root.visibility)
        // The keypad takes the place of the hang-up button while it is open.
        assertEquals(View.GONE, binding.btnHangout.visibility)
        keypad.button1.performClick()
        keypad.button2.performClick()
        // Typing 1 and 2, deleting, then typing 0 leaves 10, so delete removes only the last
        // digit.
        keypad.deleteButton.performClick()
        keypad.button0.performClick()
        assertEquals("10", keypad.edtPhoneNumber.text.toString())
    }

    @Test
    fun reject_rejectsTheRingingCallBeforeTheAppExits() {
        // Vibration is turned on here so the check below shows that reject stops it.
        saveVibrateSetting(app, true)
        val screen = addCall(newCall("0111222333", Call.STATE_RINGING))

        assertTrue(clickStoppingExit(screen.binding.btnReject))
        assertTrue("rejectCall" in requests)
        assertFalse(vibrator.isVibrating)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun hangUp_disconnectsAndOpensTheDetail_whichShowsTheDurationAndGoesHome() {
        saveContactTheme("0987654321", "Anna")
        val call = newCall("0987654321", Call.STATE_RINGING)
        val screen = addCall(call)
        screen.binding.btnAnswer.performClick()
        call.moveTo(Call.STATE_ACTIVE)
        // 2100 ms after answering brings the timer to 00:00:02, the duration passed to the detail
        // screen.
        idleFor(2100)

        assertTrue(clickStoppingExit(screen.binding.btnHangout))
        assertTrue("disconnectCall" in requests)
        // Hanging up starts DetailCallActivity with the call time in its time extra before the
        // exit.
        val toDetail = shadowOf(app).nextStartedActivity
        assertEquals(DetailCallActivity::class.java.name, toDetail.component!!.className)
        assertEquals("00:00:02", toDetail.getStringExtra("time"))

        val detail = Robolectric.buildActivity(DetailCallActivity::class.java, toDetail).setup().get()
        assertEquals("Duration 00:00:02", detail.binding.tvDuration.text.toString())
        // Only the prefix is checked, because the time shown depends on the clock.
        assertTrue(detail.binding.tvTime.text.startsWith("Time "))
        assertEquals("Anna", detail.binding.tvName.text.toString())
        assertEquals(Color.RED, detail.binding.imvAvatar.colour())
        detail.binding.btnBackToHome.performClick()
        // Back to home restarts the app from SplashActivity and finishes the detail screen.
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun detailOfAnUnknownCaller_showsTheNumberInTheDefaultTheme_andExitCloses() {
        picture(defaultThemePictureFile(app, "background_theme"), Color.YELLOW, 640, 940)
        // The dialing call gives the detail screen a current call whose number it shows; no call
        // screen is built here.
        service.onCallAdded(newCall("0111222333", Call.STATE_DIALING))
        // The detail screen is started directly with a 00:01:05 time extra instead of through a
        // hang-up.
        val intent = Intent(app, DetailCallActivity::class.java).putExtra("time", "00:01:05")
        val detail = Robolectric.buildActivity(DetailCallActivity::class.java, intent).setup().get()

        assertEquals("Duration 00:01:05", detail.binding.tvDuration.text.toString())
        assertEquals("0111222333", detail.binding.tvName.text.toString())
        assertEquals(Color.YELLOW, detail.binding.imvBackground.colour())
        // Idling first lets the screen's posted work settle before rlNative's visibility is read.
        idle()
        assertEquals(View.GONE, detail.binding.rlNative.visibility)
        detail.binding.btnExit.performClick()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun answeredCallWhoseScreenIsDestroyed_stopsItsTimer() {
        service.onCallAdded(newCall("0111222333", Call.STATE_RINGING))
        // The controller is kept so the activity can be taken through pause, stop and destroy.
        val screen = Robolectric.buildActivity(CallAnswerActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        screen.get().binding.btnAnswer.performClick()
        idleFor(1100)

        screen.pause().stop().destroy()
        // Two more seconds pass after destroy and the timer still reads 00:00:01, so destroying
        // the screen stops its ticks.
        idleFor(2000)
        assertEquals("00:00:01", screen.get().binding.tvCallTime.text.toString())
    }

    @Test
    fun dialingCall_showsOnlyHangUp_andItsDisconnectClosesTheScreen() {
        // An outgoing call that starts in CONNECTING neither rings nor creates a player.
        val call = newCall("0111222333", Call.STATE_CONNECTING)
        val screen = addCall(call)
        assertNull(ringtone)

        call.moveTo(Call.STATE_DIALING)
        assertEquals(View.GONE, screen.binding.btnAnswer.visibility)
        assertEquals(View.GONE, screen.binding.btnReject.visibility)
        assertEquals(View.VISIBLE, screen.binding.btnHangout.visibility)

        // DISCONNECTED finishes the screen; onCallRemoved then clears the static current call.
        call.moveTo(Call.STATE_DISCONNECTED)
        assertTrue(screen.isFinishing)
        service.onCallRemoved(call)
        assertNull(CallServiceImplementation.getCurrentCall())
    }

    @Test
    fun ringingCallEndedByTheCaller_stopsRingingVibrationAndFlash_andClosesTheScreen() {
        saveVibrateSetting(app, true)
        saveFlashSwitch(app, true)
        val call = newCall("0111222333", Call.STATE_RINGING)
        val screen = addCall(call)

        // When the caller hangs up while ringing, everything the ring started must be undone, not
        // just the screen closed.
        call.moveTo(Call.STATE_DISCONNECTED)
        assertNull(ringtone)
        assertFalse(vibrator.isVibrating)
        assertFalse(shadowOf(cameraManager).getTorchMode("0"))
        assertTrue(screen.isFinishing)
    }
}
