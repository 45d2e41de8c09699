/*
 * Parameterless flow use case contract yielding the full user profile.
 */
package ru.cydelix.domain.user

import ru.cydelix.domain.common.usecase.FlowUseCaseWithoutParam
import ru.cydelix.domain.user.model.UserProfile

interface GetUserProfileUseCase : FlowUseCaseWithoutParam<UserProfile>
