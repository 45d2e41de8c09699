/*
 * Parameterless flow use case contract yielding the light profile, which may be null.
 */
package ru.cydelix.domain.user

import ru.cydelix.domain.common.usecase.FlowUseCaseWithoutParam
import ru.cydelix.domain.user.model.profile.UserProfileLight

interface ObserveUserProfileUseCase : FlowUseCaseWithoutParam<UserProfileLight?>
