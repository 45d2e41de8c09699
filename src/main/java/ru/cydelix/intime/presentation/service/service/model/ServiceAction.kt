/*
 * Lists the one-off actions the service screen can be asked to perform: dialogs, snackbars,
 * opening service info, reporting saved data, or closing on error. Because the class is sealed, a
 * when over it can be exhaustive.
 */
package ru.cydelix.intime.presentation.service.service.model

import androidx.annotation.StringRes
import java.io.File
import ru.cydelix.domain.service.model.Service
import ru.cydelix.intime.services.model.ServiceWebAppMessage

sealed class ServiceAction {
    object ShowLogInTsuAccountDialog : ServiceAction()
    data class ShowSnackbar(val message: ServiceWebAppMessage) : ServiceAction()
    data class ShowErrorSnackbar(@StringRes val messageRes: Int) : ServiceAction()
    data class ShowOpenLinkDialog(val url: String) : ServiceAction()
    data class OpenServiceInfo(val service: Service) : ServiceAction()
    /**
     * text may be null while filePaths still lists the saved files.
     */
    data class DataHasSaved(val text: String?, val filePaths: List<File>) : ServiceAction()
    data class CloseScreenWithSnackbar(val error: Throwable) : ServiceAction()
}
