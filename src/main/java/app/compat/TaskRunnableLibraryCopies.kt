/*
 * Runs one of several tasks on `target`, chosen by `kind` and cast to the type that case expects;
 * kinds with no case, such as 6 and 7, do nothing. Kind 3 checks a constraint-tracking worker: it
 * builds the delegate worker named in the input data, checks its work spec's constraints and
 * either starts the delegate or settles the result future `v` with Retry or Failure. Kind 4 copies
 * the animator's progress into the layer while holding `progressLock`, then may post an invalidate
 * task to the main thread. The other kinds pass `target` to a single call.
 */
package app.compat

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.widget.p1_2
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.util.MultiInstanceClient
import app.util.PairedRunnable
import app.util.QueryRunner
import constraints.ConstraintsChecker
import editor.EditorBinding
import futures.BaseFuture
import render.BackgroundTask
import render.GradientClickListener
import workers.ConstraintTracking
import worklog.WorkLogger
import workmanager.CameraClickListener

// The library-internal cases (WorkManager, Lottie and others) that the decompiler merged into
// TaskRunnable: kept aside from the first commit because they do not compile against the served
// libraries, which run these tasks themselves. Not part of the build (see README, sources left out).
internal class TaskRunnableLibraryCopies(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                PendingReporter.report(target as PendingReporter)
            }
            1 -> {
                val f = target as MultiInstanceClient
                // Kind 1 detaches the client's observer from its tracker.
                f.tracker.removeObserver(f.observer)
            }
            2 -> {
                // running this target always fails
                val f = target as QueryRunner
                throw NullPointerException()
            }
            3 -> {
                val f = target as ConstraintTrackingWorker
                // If the result future already holds a cancelled state, nothing is done and no
                // result is set.
                if(f.v.value !is BaseFuture.Cancelled) {
                    // A null or empty class name logs an error and falls through to the Failure at
                    // the end.
                    val className = f.inputData.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    val t = WorkLogger.get()
                    if(className.isNullOrEmpty()) {
                        t.error(ConstraintTracking.TAG, "No worker to delegate to.")

                    }else{
                        // The delegate is stored in `f.w` so the later steps use the same
                        // instance.
                        f.w = f.workerFactory.a(f.applicationContext,className,f.b)

                        if(f.w ==null){
                            t.debug(ConstraintTracking.TAG, "No worker to delegate to.")

                        }else {
                            val b0= CameraClickListener.getInstance(f.applicationContext)
                            val v = b0.database.workSpecDao()
                            // The spec is looked up by the worker id as a string; a null spec also
                            // ends in Failure.
                            val q=v.getWorkSpec(f.id.toString())
                            if(q!=null){
                                val j1=b0.trackers
                                val d0 = ConstraintsChecker(j1,f)
                                // The checker is handed the spec, wrapped by `m`, before it is
                                // asked about this id.
                                d0.replace(com.google.gson.internal.b_2.m(q))
                                if(d0.areConstraintsMet(f.id.toString())){
                                    t.debug(ConstraintTracking.TAG, "Constraints met for delegate $className")
                                    try {
                                        val s=f.w!!.startWork()
                                        // The delegate's future settles the outcome: its listener
                                        // runs on the background executor, and this method sets no
                                        // result on this path.
                                        s.addListener(PairedRunnable(1, f,s), f.backgroundExecutor)

                                    }catch (e: Throwable){
                                        // The exception is logged only when the logger's minimum
                                        // level is debug (3) or lower.
                                        if ((t as WorkLogger.LevelLogger).minLevel <= 3) {
                                            Log.d(ConstraintTracking.TAG, "Delegated worker $className threw exception in startWork.", e)
                                        }
                                        // The choice is read under lock `f.f`: Retry when `f.g` is
                                        // set, otherwise Failure.
                                        synchronized(f.f) {
                                            if (f.g) {
                                                t.debug(ConstraintTracking.TAG, "Constraints were unmet, Retrying.")
                                                f.v.set(ListenableWorker.Result.Retry())
                                            } else {
                                                f.v.set(ListenableWorker.Result.Failure())
                                            }
                                        }
                                    }
                                    // Returning here keeps the Failure below from overwriting the
                                    // outcome.
                                    return
                                }
                                t.debug(ConstraintTracking.TAG, "Constraints not met for delegate $className. Requesting retry.")
                                // Unmet constraints give Retry, not Failure, so the work is
                                // scheduled again.
                                f.v.set(ListenableWorker.Result.Retry())
                                return
                            }
                        }
                    }
                    // Reached when the class name is empty, the delegate is null or the spec is
                    // missing.
                    f.v.set(ListenableWorker.Result.Failure())
                }
            }
            4 -> {
                val f = target as GradientClickListener
                // With no layer there is nothing to update, and the lock is never taken.
                val r= f.layer?:return
                try{
                    // This blocks until a permit is free. The release sits in the finally block
                    // below, so an interrupted wait returns without releasing a permit it never
                    // got.
                    f.progressLock.acquire()
                } catch (e: InterruptedException) {
                    // interrupted while waiting: skip this update
                    return
                }
                try{
                    r.setProgress(f.animator.progressValue())
                    // The invalidate task is posted only when the static switch and the `dirty`
                    // flag are both true.
                    if(GradientClickListener.invalidateOnMainThread&& f.dirty){
                        // The handler and its task are created together on the first post and
                        // reused after that.
                        if(f.mainHandler==null){
                            f.mainHandler= Handler(Looper.getMainLooper())
                            f.invalidateTask=p1_2(3,f)
                        }
                        f.mainHandler!!.post(f.invalidateTask!!)
                    }

                }finally {
                    f.progressLock.release()
                }
            }
            5 -> (target as BackgroundTask).deliverResult()
            8 -> EditorBinding.runDeferred(target as EditorBinding)
        }
    }
}
