/*
 * Contract for a flow use case taking a string and yielding AuthUserInfo.
 */
package ru.cydelix.domain.auth

import ru.cydelix.domain.auth.model.AuthUserInfo
import ru.cydelix.domain.common.usecase.FlowUseCase

interface LoginViaTsuAccountUseCase : FlowUseCase<String, AuthUserInfo>
