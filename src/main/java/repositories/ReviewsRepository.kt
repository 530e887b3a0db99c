/*
 * A BaseRepository subclass that declares no members of its own.
 */
package repositories

import base.BaseRepository

class ReviewsRepository : BaseRepository()
