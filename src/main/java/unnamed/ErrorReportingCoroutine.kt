/*
 * Packs two suspend tasks into one class and picks between them with a variant code set by the
 * constructor. The reporting constructor stores the reporter, message, throwable and date in the
 * shared untyped fields. invoke then runs report, which builds an ErrorReport, saves it through
 * the reporter's repository, logs the outcome and clears the reporter's sending flag in every
 * case. The lock constructor stores a lock and a block instead, and invoke then runs the block in
 * a scope while the lock is held.
 */
package unnamed

import com.welredor.android.internal.errorreporting.db.model.HostApp

import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Suspend block with two variants: variant 0 stores an error report, variant 1 runs a block
 * while holding a lock.
 */
class ErrorReportingCoroutine {
    /**
     * 0 selects report and any other value selects runLocked. The four fields below hold different
     * types per variant, so each cast in the private methods only holds for the matching variant.
     */
    private val variant: Int
    private val target: Any?
    private val detail: String?
    private val subject: Any?
    private val extra: Any?

    constructor(reporter: ErrorReporter, message: String, error: Throwable?, date: Date) {
        variant = 0
        target = reporter
        detail = message
        subject = error
        extra = date
    }

    constructor(lock: SuspendLock, block: TaskFunction) {
        variant = 1
        target = null
        detail = null
        subject = lock
        extra = block
    }

    suspend operator fun invoke(scope: TaskScope) {
        when (variant) {
            0 -> report()
            else -> runLocked()
        }
    }

    private suspend fun report() {
        val error = subject as Throwable?
        val reporter = target as ErrorReporter
        // Read before the try so that the finally can reset it whatever fails, including a failed
        // description lookup or a failed save.
        val sending: AtomicBoolean = reporter.sending
        val logger = reporter.logger
        try {
            try {
                // Falls back to the error's class name when the description can't be obtained in time.
                val description: String = try {
                    // The description lookup may take at most 5000 ms; a timeout or any other
                    // throwable from it falls into the catch below.
                    Timing.withTimeout(5000L, ReporterBlock(reporter, null, 0)) as String
                } catch (failure: Throwable) {
                    "Error: " + ClassReflection.INSTANCE.kotlinClassOf(failure.javaClass).simpleName()
                }
                val userId = reporter.userSource.userId
                val context = reporter.contextProvider.currentContext()
                val truncatedMessage = Text.takeFirst(10240, detail as String)
                var stackTrace: String? = null
                // With no throwable the stored stack trace stays null rather than empty.
                if (error != null) {
                    stackTrace = Throwables.stackTraceOf(error)
                }
                val hostApp = HostApp(reporter.hostAppId, reporter.hostAppVersion)
                var manufacturer = reporter.manufacturer
                if (manufacturer == null) {
                    manufacturer = "Manufacturer unavailable"
                }
                var osVersion = reporter.osVersion
                if (osVersion == null) {
                    osVersion = "OS version unavailable"
                }
                // For example, a null manufacturer with osVersion "13" gives "Manufacturer
                // unavailable (13)".
                val device = "$manufacturer ($osVersion)"
                // The date is the one passed to the constructor, carried in extra, not the time of
                // saving.
                val report = ErrorReport(
                    0L,
                    userId,
                    "v1.15.0",
                    null,
                    description,
                    extra as Date,
                    context,
                    truncatedMessage,
                    stackTrace,
                    null,
                    hostApp,
                    device,
                    false
                )
                // Only SuccessOutcome and FailureOutcome are handled; any other result throws
                // UnexpectedBranchException, which the outer catch logs as an error.
                val outcome = reporter.repository.save(report)
                when (outcome) {
                    is SuccessOutcome -> {
                        LoggerCalls.log(logger, LogText(2))
                    }
                    is FailureOutcome -> {
                        val failure = outcome.value as ReportFailure
                        // A StorageFailure is logged together with the failure itself, and the
                        // DuplicateFailure singleton, matched by equality, gets a status text. Any
                        // other failure throws and is logged by the catch below.
                        if (failure is StorageFailure) {
                            (logger as LoggerImpl).error(error, FailureText(6, failure))
                        } else if (failure == DuplicateFailure.INSTANCE) {
                            (logger as LoggerImpl).error(error, StatusText(5))
                        } else {
                            throw UnexpectedBranchException(0, 0)
                        }
                    }
                    else -> throw UnexpectedBranchException(0, 0)
                }
            } catch (failure: Throwable) {
                (logger as LoggerImpl).error(error, ErrorText(4, failure))
            }
        } finally {
            // Runs after success, after a logged failure and after the catch itself throws, so the
            // reporter is never left marked as sending.
            sending.set(false)
        }
    }

    private suspend fun runLocked() {
        val lock = subject as SuspendLock
        val block = extra as TaskFunction
        // The lock is taken before the try, so unlock only runs once the lock is actually held.
        lock.lock()
        try {
            ScopeRunner.runScoped(ScopedBlock(block, null))
        } finally {
            lock.unlock(null)
        }
    }
}
