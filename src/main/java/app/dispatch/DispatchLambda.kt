package app.dispatch

import E0.d_2
import E0.g_2
import E0.i
import H5.Function0
import I5.Lambda
import I5.u_2
import I5.v_2
import androidx.lifecycle.S_2
import androidx.lifecycle.c0
import b0.E_2
import app.colorpicker.ColorPickerFragment
import colorpicker.ColorsFragment
import colors.ColorsAdapter
import com.custom.colorpicker.ColorPickerActivity
import com.custom.colorpicker.MyActivity
import g6.V_2
import g6.Y_2
import java.io.File
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import app.colorpicker.ui.NotifyAdapterRunnable
import app.colorpicker.ui.NotifySelectedColorsRunnable
import app.indexed.q_2
import x4.n_2

/**
 * Zero-argument lambda whose body is selected by [kind]; [payload] holds the captured value.
 */
class DispatchLambda(
    val payload: Any?,
    val kind: Int
) : Lambda(0), Function0 {

    /**
     * Wraps an existing Function0 as kind 9; the function must itself be a Lambda or this cast
     * throws ClassCastException.
     */
    constructor(function: Function0) : this(function as Lambda, 9)

    @Suppress("UNCHECKED_CAST", "USELESS_CAST", "IGNORED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> run {
                val openHelper = payload as i
                val name = openHelper.c
                val callback = openHelper.d
                val databaseName = openHelper.c
                val context = openHelper.b
                // name and databaseName both read openHelper.c; with a non-null name and flag f
                // set, the database goes under noBackupFilesDir by absolute path, otherwise the
                // name is passed through unchanged, null included.
                val helper = if (name != null && openHelper.f) {
                            val noBackupFilesDir = context.noBackupFilesDir
                            val absolutePath = File(noBackupFilesDir, databaseName).absolutePath
                            val refHolder = d_2()
                            g_2(context, absolutePath, refHolder, callback)
                        } else {
                            val refHolder = d_2()
                            g_2(context, databaseName, refHolder, callback)
                }
                helper.setWriteAheadLoggingEnabled(openHelper.h)
                return@run helper
        }
        1 -> S_2.f(payload as c0)
        2 -> run {
                val file = (payload as E_2).b.invoke() as File
                val absolutePath = file.absolutePath
                // Locking E_2.l makes the check and the add one step, so two stores opening the
                // same path at once cannot both get past the contains() test.
                synchronized(E_2.l) {
                    val activeFiles = E_2.k
                    // Each absolute path may be registered only once; a second store on the same
                    // file throws instead of sharing it.
                    if (activeFiles.contains(absolutePath))
                        throw IllegalStateException("There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).")
                    activeFiles.add(absolutePath)
                }
                return@run file
        }
        3 -> run {
                val serialKind = e6.c_2.l
                val typeParameters = emptyArray<e6.g_2>()
                val serializer = payload as c6.e_2
                val descriptor = v5.v_2.e("kotlinx.serialization.Polymorphic", serialKind, typeParameters, v_2(serializer, 5))
                val baseClass = serializer.a
                return@run e6.b_2(descriptor, baseClass)
        }
        4 -> run {
                val file = (payload as d0.b_2).invoke() as File
                val name = file.name
                val string = Q5.e_2.N0(name, "")
                // The file is only checked here, not created or opened; any other result from N0
                // throws.
                if (string != "preferences_pb")
                    throw IllegalStateException("File extension for file: $file does not match required extension for Preferences file: preferences_pb")
                return@run file
        }
        5 -> run {
                val descriptor = payload as e6.h_2
                return@run Y_2.e(descriptor, descriptor.k)
        }
        6 -> run {
                val serialKind = e6.k_2.o
                val typeParameters = emptyArray<e6.g_2>()
                val objectSerializer = payload as V_2
                return@run v5.v_2.e("kotlin.Unit", serialKind, typeParameters, v_2(objectSerializer, 7))
        }
        7 -> run {
                val activity = payload as ColorPickerActivity
                activity.selectedColorsList.add(activity.defaultColor)
                val labelBinding = activity.binding
                labelBinding.labelText.text = activity.gradientLabel
                val alphaBinding = activity.binding
                // 0 and 8 are View.VISIBLE and View.GONE.
                alphaBinding.alphaLabel.visibility = if (activity.showAlphaLabel) 0 else 8
                val listBinding = activity.binding
                val size = activity.selectedColorsList.size
                listBinding.selectedColorsRecyclerView.e0(size)
                ColorPickerActivity.applyGradient(activity, activity.selectedColorsList)
                // The color was appended above, so the list is non-empty and this selects the new
                // last entry.
                activity.mSelectedColorPosition = activity.selectedColorsList.size - 1
                val position = activity.mSelectedColorPosition
                val intValue = activity.selectedColorsList[position].toInt()
                val colorPickerView = ColorPickerFragment.colorPickerView
                colorPickerView.setInitialColor(intValue)
                // Masking with 16777215 (0xFFFFFF) drops the alpha byte, e.g. 0xFF112233 gives
                // "#112233".
                val hex = String.format("#%06X", activity.defaultColor and 16777215)
                // Any failure reaching the colors list (unset view, missing or other adapter) is
                // swallowed so the remaining updates still run.
                try {
                    val colorsRecyclerView = ColorsFragment.colorsRecyclerView
                    val adapter = colorsRecyclerView.adapter
                    (adapter as ColorsAdapter).selectColor(hex)
                } catch (e: Exception) {}
                val listAdapter = activity.selectedColorsListAdapter
                listAdapter.setColors(activity.selectedColorsList, activity.mSelectedColorPosition)
                val postBinding = activity.binding
                // Posted to the view's queue, so the notify runs after this call returns rather
                // than inside it.
                val runnable = NotifySelectedColorsRunnable(activity, 5)
                postBinding.selectedColorsRecyclerView.post(runnable)
                return@run u5.v_2.a
        }
        8 -> run {
                val activity = payload as MyActivity
                activity.selectedColorsList.add(activity.sweepValue)
                val labelBinding = activity.binding
                labelBinding.labelText.text = "Gradient"
                val layoutBinding = activity.binding
                layoutBinding.gradientLayout.visibility = 0
                val listBinding = activity.binding
                val size = activity.selectedColorsList.size
                listBinding.selectedColorsRecyclerView.e0(size)
                activity.showSweepGradient(activity.selectedColorsList)
                activity.mSelectedColorPosition = activity.selectedColorsList.size - 1
                val position = activity.mSelectedColorPosition
                val intValue = activity.selectedColorsList[position].toInt()
                val colorPickerView = ColorPickerFragment.colorPickerView
                colorPickerView.setInitialColor(intValue)
                // Same masking as in kind 7: the alpha byte is dropped before formatting.
                val hex = String.format("#%06X", activity.sweepValue and 16777215)
                try {
                    val colorsRecyclerView = ColorsFragment.colorsRecyclerView
                    val adapter = colorsRecyclerView.adapter
                    (adapter as ColorsAdapter).selectColor(hex)
                } catch (e: Exception) {}
                val listAdapter = activity.selectedColorsListAdapter
                listAdapter.setColors(activity.selectedColorsList, activity.mSelectedColorPosition)
                val postBinding = activity.binding
                val runnable = NotifyAdapterRunnable(activity, 6)
                postBinding.selectedColorsRecyclerView.post(runnable)
                return@run u5.v_2.a
        }
        9 -> {
                val function = payload as Function0
                // Only SSLPeerUnverifiedException is mapped to q_2.b; any other exception from the
                // wrapped function propagates to the caller.
                val list = try {
            function.invoke() as List<*>
        } catch (e: SSLPeerUnverifiedException) {
            q_2.b
        }
                list
        }
        10 -> run {
                // Throws NullPointerException when e is null.
                val handshake = (payload as o6.k_2).e!!
                val iterable = handshake.a() as Iterable<Certificate>
                val capacity = v5.k_2.q0(iterable, 10)
                val list = ArrayList<X509Certificate>(capacity)
                for (certificate in iterable)
                    // Every certificate must be an X509Certificate, or the cast throws
                    // ClassCastException.
                    list.add(certificate as X509Certificate)
                return@run list
        }
        11 -> run {
                val values = payload as Array<*>
                return@run u_2.d(values)
        }
        12 -> run {
                val target = payload as b0.g_2
                return@run n_2(target)
        }
        else -> run {
                val statement = payload as z0.v_2
                val sql = statement.b()
                val database = statement.a
                database.a()
                database.b()
                return@run database.g().getWritableDatabase().c(sql)
        }
    }
}
