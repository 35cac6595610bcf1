package aws.sdk.kotlin.services.rdsdata.model

import aws.smithy.kotlin.runtime.awsprotocol.ServiceException

/** The base of every error that the service returns. */
public open class RdsDataException(message: String? = null, cause: Throwable? = null) : ServiceException(message, cause)
