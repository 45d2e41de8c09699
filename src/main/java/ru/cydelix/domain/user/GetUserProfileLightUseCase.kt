/*
 * Parameterless suspend use case contract returning the light profile, or null.
 */
package ru.cydelix.domain.user

import ru.cydelix.domain.common.usecase.UseCaseWithoutParam
import ru.cydelix.domain.user.model.profile.UserProfileLight

interface GetUserProfileLightUseCase : UseCaseWithoutParam<UserProfileLight?>
