package io.jallalio.neptune.shared.financial.documents.utils

import fileprovider.FileUriProvider

/**
 * Inherits everything from FileUriProvider unchanged; the class body is empty.
 */
class FinancialDocumentsFileProvider : FileUriProvider()
