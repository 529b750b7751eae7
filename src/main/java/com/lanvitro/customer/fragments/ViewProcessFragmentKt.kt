package com.lanvitro.customer.fragments
