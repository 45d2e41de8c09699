package ru.cydelix.data.database.user.session.model
