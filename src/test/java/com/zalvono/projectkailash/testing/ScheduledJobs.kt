/*
 * Drives JobScheduler jobs and started services by hand in Robolectric tests. run finds a pending
 * JobInfo by its service class, cancels it if it is one-shot, creates the service and calls
 * onStartJob with parameters built from that JobInfo. startServices drains the started-service
 * intents the application recorded and keeps one ServiceController per class name in running.
 * stoppedItself reads that map and destroyServices empties it. The map lives as long as the
 * object, so destroyServices belongs at the end of each test.
 */
package com.zalvono.projectkailash.testing

import android.app.Service
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.net.Uri
import android.os.Bundle
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * Runs what the program scheduled with JobScheduler (Robolectric's ShadowJobScheduler only keeps
 * the pending jobs) and what it started with startService / startForegroundService, the way the
 * system does: a job's service is created, onStartJob gets the job's extras (and, for a content
 * trigger, the changed URIs), and the job leaves the pending list.
 */
object ScheduledJobs {
    /**
     * A getter, so each read asks the current application, which Robolectric builds anew for every
     * test.
     */
    private val scheduler: JobScheduler
        get() = RuntimeEnvironment.getApplication().getSystemService(JobScheduler::class.java)

    /**
     * Matches on class name, so with several pending jobs for one service only the first in
     * allPendingJobs is returned; null when none is pending.
     */
    fun pending(service: Class<out JobService>): JobInfo? =
        scheduler.allPendingJobs.firstOrNull { it.service.className == service.name }

    /** Starts the pending job of [service] (fails when none is pending); returns the service. */
    fun <T : JobService> run(service: Class<T>, triggeredUris: List<Uri>? = null): T {
        val info = pending(service) ?: throw AssertionError("no pending job for ${service.simpleName}")
        // A periodic job stays pending, so pending finds it again and run can repeat; a one-shot
        // job is cancelled so a second run fails.
        if (!info.isPeriodic) scheduler.cancel(info.id)
        val job = Robolectric.buildService(service).create().get()
        // Only the job id, extras, expedited flag and content-trigger URIs with their authorities
        // come from the job; a URI without an authority throws at the !!.
        val params = JobParameters(
            null, null, info.id, info.extras, Bundle(), null, 0, false, info.isExpedited, false,
            triggeredUris?.toTypedArray(), triggeredUris?.map { it.authority!! }?.toTypedArray(), null
        )
        // The return value of onStartJob is dropped; callers check the returned service to see
        // whether the work finished.
        job.onStartJob(params)
        return job
    }

    /** Runs the pending job of [service] if there is one. */
    fun <T : JobService> runIfPending(service: Class<T>, triggeredUris: List<Uri>? = null): T? =
        if (pending(service) != null) run(service, triggeredUris) else null

    /**
     * Keyed by service class name; entries outlive a call and a test until destroyServices clears
     * them or startServices drops those of an older application.
     */
    private val running = HashMap<String, ServiceController<out Service>>()

    /**
     * Delivers each startService / startForegroundService call made since the last call: a running
     * instance gets onStartCommand again, else the service is created first (one that stopped
     * itself is destroyed). Returns the services' class names.
     */
    fun startServices(): List<String> {
        // Drops controllers whose service belongs to an earlier test's application, so a new test
        // never reuses them.
        running.values.removeIf { it.get().application !== RuntimeEnvironment.getApplication() }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // nextStartedService removes each intent it returns and gives null when none is left,
        // which ends the sequence; two startService calls yield two intents.
        val started = generateSequence { app.nextStartedService }.toList()
        for (intent in started) {
            val name = intent.component!!.className
            // A controller is reused only while its service has not stopped itself; otherwise the
            // old one is destroyed and a new service is created with this intent and stored.
            val controller = running[name]?.takeUnless { shadowOf(it.get()).isStoppedBySelf }
                ?: run {
                    running.remove(name)?.destroy()
                    @Suppress("UNCHECKED_CAST")
                    Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create().also { running[name] = it }
                }
            // Every delivery uses flags 0 and startId 1, so a service sees the same startId each
            // time.
            controller.withIntent(intent).startCommand(0, 1)
        }
        // Names come in start order with duplicates kept, one per delivered intent.
        return started.map { it.component!!.className }
    }

    /** Whether the started [service] stopped itself (its work is over). */
    fun stoppedItself(service: Class<out Service>): Boolean =
        running[service.name]?.let { shadowOf(it.get()).isStoppedBySelf } ?: false

    /** Destroys the services that [startServices] started (at the end of a test). */
    fun destroyServices() {
        // runCatching lets one failing onDestroy leave the others to run, and the map is cleared
        // either way.
        running.values.forEach { runCatching { it.destroy() } }
        running.clear()
    }
}
