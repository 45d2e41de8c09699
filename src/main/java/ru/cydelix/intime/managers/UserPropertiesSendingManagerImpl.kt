/*
 * Keeps the analytics user properties in step with the main user's schedule unit and login state.
 * initialize launches a background collection that combines both observed flows and re-sends the
 * role and account-auth properties each time either flow emits. A failed Result is sent as null
 * rather than ending the collection. cancel stops that collection and leaves the scope usable, and
 * each initialize call starts its own collector.
 */
package ru.cydelix.intime.managers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ru.cydelix.domain.schedule.model.ScheduleType
import ru.cydelix.domain.schedule.unit.ObserveMainUserScheduleUnitUseCase
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit
import ru.cydelix.domain.user.session.ObserveIsLoggedInUseCase
import ru.cydelix.domain.userdata.model.UserRole
import ru.cydelix.intime.analytics.AnalyticsSender
import ru.cydelix.intime.analytics.common.model.UserProperty

class UserPropertiesSendingManagerImpl(
  private val observeMainUserScheduleUnitUseCase: ObserveMainUserScheduleUnitUseCase,
  private val observeIsLoggedInUseCase: ObserveIsLoggedInUseCase,
  private val analyticsSender: AnalyticsSender
) : UserPropertiesSendingManager {

  /**
   * SupervisorJob keeps one failed child from cancelling the scope, so a later launch still runs,
   * and Dispatchers.Default keeps the collection off the main thread.
   */
  private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

  override fun initialize() {
    coroutineScope.launch {
      // getOrNull turns a failed Result into null, so a failure sends an empty property instead of
      // throwing out of the collector.
      collectUserPropertiesData { (mainUserScheduleUnit, isLoggedIn) ->
        sendUserRole(mainUserScheduleUnit.getOrNull())
        sendUserAuthorization(isLoggedIn.getOrNull())
      }
    }
  }

  private suspend fun collectUserPropertiesData(onDataCollected: (Pair<Result<ScheduleUnit?>, Result<Boolean>>) -> Unit) {

    val mainUserScheduleUnitFlow = observeMainUserScheduleUnitUseCase()
    val isLoggedInFlow = observeIsLoggedInUseCase()

    // combine emits nothing until both flows have emitted once, then emits the latest pair
    // whenever either one changes. collect suspends until the flows complete or the job is
    // cancelled.
    combine(mainUserScheduleUnitFlow, isLoggedInFlow) { mainUserScheduleUnit, isLoggedIn ->
      Pair(mainUserScheduleUnit, isLoggedIn)
    }.collect(onDataCollected)
  }

  internal fun sendUserRole(mainUserScheduleUnit: ScheduleUnit?) {
    // A PROFESSOR schedule gives the PROFESSOR role and a GROUP schedule gives STUDENT. Any other
    // type, or no unit at all, gives null, which is still sent.
    val role = when (mainUserScheduleUnit?.type) {
      ScheduleType.PROFESSOR -> UserRole.PROFESSOR
      ScheduleType.GROUP -> UserRole.STUDENT
      else -> null
    }
    analyticsSender.setUserProperty(UserProperty.Role(role))
  }

  internal fun sendUserAuthorization(isLoggedIn: Boolean?) {
    analyticsSender.setUserProperty(UserProperty.TsuAccountAuth(isLoggedIn))
  }

  /**
   * Stops the running collection only; the scope stays usable, so a later initialize() sends again.
   */
  override fun cancel() {
    coroutineScope.coroutineContext.cancelChildren()
  }
}
