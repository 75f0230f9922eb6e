package repository

/** A query result of the marketing SDK's stores (written from its callers, which read none). */
class RepositoryResult
