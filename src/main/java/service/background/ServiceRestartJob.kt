package service.background

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService

class ServiceRestartJob(
    private val receiver: VolumeAccessibilityService
) : suspend (CoroutineScope) -> Unit {
    /**
     * Restarts the polling loop after a 250 ms pause.
     */
    suspend fun run() {
        delay(250)
        val scope = receiver.scope
        // Cancelling the previous job first keeps only one loop alive. The new job is stored so
        // the next restart can cancel it.
        scope?.cancel()
        // Launch a coroutine tied to the Main dispatcher
        // to update UI components like the volume panel.
        val job = CoroutineScope(Dispatchers.Main).launch {
            ServicePollingLoop(receiver).run()
        }
        receiver.scope = job

    }

    /** The service launches this job as a coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }
}
