package io.jallalio.neptune.shared.financial.documents.utils

import androidx.core.content.FileProvider

/**
 * Inherits everything from FileProvider unchanged; the class body is empty.
 */
class FinancialDocumentsFileProvider : FileProvider()
